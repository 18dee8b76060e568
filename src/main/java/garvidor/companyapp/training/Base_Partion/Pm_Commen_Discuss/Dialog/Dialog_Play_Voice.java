package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog that plays a voice file. It takes no extras: the link is the one last stored with
 * ClsSharedPreference.setLinkVoiceComment.
 */
public class Dialog_Play_Voice extends AppCompatActivity {
}
