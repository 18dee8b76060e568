package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Comments of a shop product (extra product_uuid). Only the navigation target so far: it has no screen of its own.
 */
public class Act_CommentProduct extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
