package garvidor.companyapp.training.Base_Partion.Shop;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Shop product list. Links pass action="single_category" and, for one category, its uuid as "product_uuid".
 */
public class Act_List_All_Shop extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
