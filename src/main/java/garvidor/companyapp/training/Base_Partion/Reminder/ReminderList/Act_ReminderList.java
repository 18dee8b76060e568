package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A course's study reminders, started with the extras "tarin_uuid" (sic) and "train_name"
 * (Frg_Training, Frg_Training_Percent).
 */
public class Act_ReminderList extends AppCompatActivity {
}
