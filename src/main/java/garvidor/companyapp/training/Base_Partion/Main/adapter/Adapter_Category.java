/*
 * Tells the shared home row adapter how to show categories: which layout and image view to use,
 * each category's image and title, and which page a tap opens.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.R;

/**
 * The home page's categories: a tap opens the category.
 */
public class Adapter_Category extends HomeRowAdapter<Obj_Category> {

    public Adapter_Category(Context context, String type) {
        super(context, type, R.layout.item_category_main, R.id.iv_category);
    }

    @Override
    String image(Obj_Category item) {
        // HomeRowAdapter parses this as a drawable id for "offline", and otherwise appends it to
        // the stored file URL.
        return item.getImage();
    }

    @Override
    String title(Obj_Category item) {
        return item.getTitle();
    }

    @Override
    Intent open(Obj_Category item) {
        // The category's uuid goes under the extra key "product_uuid".
        return new Intent(context, Act_Category_Single.class).putExtra("product_uuid", item.getUuid());
    }
}
