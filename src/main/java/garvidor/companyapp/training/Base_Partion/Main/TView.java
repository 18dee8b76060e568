package garvidor.companyapp.training.Base_Partion.Main;

/**
 * Callback contract for a request: show and remove a wait state, report a failure message or a
 * server error of type T, and deliver the response. The delete-flow, 400 and 504 hooks default to
 * no-ops.
 */
public interface TView<T> {
    void showWait();

    void removeWait();

    void onFailure(String err);

    void onServerFailure(T error);

    void Response(T res);

    default   void   ResponseDelete(T res, String err){}


    default   void   showWaitDelete(String err){}
    default   void   removeWaitDelete(String err){}
    default   void   onFailureDelete(String err){}
    default   void   onServerFailureDelete(T err){}


    default void on400(T res) {

    }

    default void on504(T res) {

    }
}
