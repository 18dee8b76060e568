package garvidor.companyapp.training.Base_Partion.Category;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * All categories, opened from the home page and the CATEGORY_LIST dashboard button.
 */
public class Act_Category extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
