/*
 * Callback invoked when a sound row's play button is clicked.
 */
package ir.co.mimeza.drsaina.ContactUs.adapter;

import ir.co.mimeza.drsaina.ContactUs.structs.structsAnswers;

public interface IAdapaterAnswer {
    void onSoundClick(structsAnswers structs);
}
