package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * One article; callers pass its uuid as "product_uuid".
 */
public class Act_BlogSingle extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
