package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import garvidor.companyapp.training.BaseModel.Ser_Products;

/**
 * Callbacks of User_Favorite_Presenter for one page of the user's bookmarked products.
 */
public interface User_FavoriteView {
    void showWait();

    void removeWait();

    void Response(Ser_Products response);

    void onServerFailure(Ser_Products response);

    void onFailure(String message);
}
