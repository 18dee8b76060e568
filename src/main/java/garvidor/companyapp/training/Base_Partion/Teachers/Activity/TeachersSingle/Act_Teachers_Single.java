package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * One teacher; callers pass the teacher's uuid as "teacher_uuid".
 */
public class Act_Teachers_Single extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
