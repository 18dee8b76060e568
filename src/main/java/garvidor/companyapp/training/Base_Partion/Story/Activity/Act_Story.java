package garvidor.companyapp.training.Base_Partion.Story.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Story viewer. The home page passes "stories" (a parcelable list of Obj_Story), the tapped
 * index as "pos", the server time as "current_time" and "type_show".
 */
public class Act_Story extends AppCompatActivity {
}
