package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.ViewClickDispatcher;
import garvidor.companyapp.training.R;

/**
 * Confirmation shown after a message was sent, started with the extras "type" (1 new message, 2
 * answer, 3 channel or comment) and "text" (Act_Forum_Create, Act_AddComment).
 */
public class Dialog_Ok extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ok);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The server's text when it sent one, else a fixed line for the type.
        String text = getIntent().getStringExtra("text");
        int type = getIntent().getIntExtra("type", 1);
        TextView textView = findViewById(R.id.tvText);
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
        } else {
            textView.setText(type == 2 ? R.string.forum_ok_answer : type == 3 ? R.string.forum_ok_comment : R.string.forum_ok_message);
        }
        findViewById(R.id.tvOk).setOnClickListener(new ViewClickDispatcher(19, this));
    }

    /**
     * The dialog's button: closes it.
     */
    public static void onViewClick(Dialog_Ok dialog, View view) {
        dialog.finish();
    }
}
