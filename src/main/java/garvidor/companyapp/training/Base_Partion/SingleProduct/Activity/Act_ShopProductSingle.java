package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * One shop product; callers pass its uuid as "product_uuid".
 */
public class Act_ShopProductSingle extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
