package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;

/**
 * Callbacks of SearchPresenter for one page of search results. The search tab fragments
 * implement it.
 */
public interface SearchView {
    void ShowWait();

    void RemoveWait();

    void Response(Ser_Search response);

    void OnServerFailur(Ser_Search response);

    void OnFailure(String message);
}
