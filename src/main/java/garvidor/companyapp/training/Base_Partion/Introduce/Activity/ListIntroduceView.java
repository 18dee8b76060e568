package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

/**
 * View type of the access-sharing screens (introduce list, gift). GiftAddPresenter takes and keeps
 * one but calls nothing on it: its requests report through the TView callback passed to each call
 * and through UnauthorizedView, so this interface declares no methods.
 */
public interface ListIntroduceView {
}
