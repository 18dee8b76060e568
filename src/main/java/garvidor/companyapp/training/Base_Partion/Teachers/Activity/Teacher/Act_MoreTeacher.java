package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * All teachers, opened from the home page and the drawer.
 */
public class Act_MoreTeacher extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
