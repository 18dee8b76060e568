package garvidor.companyapp.training.Component;

/**
 * Hands one value back to the caller, e.g. the item of a list row that was tapped.
 */
public interface ICallBack<T> {
    void callBack(T t);
}
