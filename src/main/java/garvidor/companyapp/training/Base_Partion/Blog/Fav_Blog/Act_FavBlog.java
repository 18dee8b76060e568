package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The user's saved articles, opened from the drawer.
 */
public class Act_FavBlog extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
