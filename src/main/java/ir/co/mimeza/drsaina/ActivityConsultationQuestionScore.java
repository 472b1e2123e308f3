/*
 * Shows the chat room's score row layout as a screen of its own, with no further behaviour.
 */
package ir.co.mimeza.drsaina;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ActivityConsultationQuestionScore extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_question_chat_room_row_score);
    }
}
