/*
 * Opens a screen that only inflates the chat-room score row layout, with no data or listeners
 * bound.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.co.mimeza.drsaina.R;

public class ActivityConsultationQuestionScore extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_question_chat_room_row_score);
    }
}
