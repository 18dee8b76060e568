package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Article list, opened from the home page's "more" link and the ARTICLE_LIST dashboard button.
 */
public class Act_List_All_blog extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
