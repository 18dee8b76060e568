/*
 * Fills the HomeRowAdapter hooks for articles: the row layout item_blog_main with image view
 * iv_blog, each article's image path and title, and the Intent used to open it.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.R;

/**
 * The home page's articles: a tap opens the article.
 */
public class Adapter_Blog_Main extends HomeRowAdapter<Obj_blog> {

    public Adapter_Blog_Main(Context context, String type) {
        super(context, type, R.layout.item_blog_main, R.id.iv_blog);
    }

    @Override
    String image(Obj_blog item) {
        return item.getImage();
    }

    @Override
    String title(Obj_blog item) {
        return item.getTitle();
    }

    @Override
    Intent open(Obj_blog item) {
        // The article uuid goes under the key product_uuid, the same extra name the training and
        // category adapters use.
        return new Intent(context, Act_BlogSingle.class).putExtra("product_uuid", item.getUuid());
    }
}
