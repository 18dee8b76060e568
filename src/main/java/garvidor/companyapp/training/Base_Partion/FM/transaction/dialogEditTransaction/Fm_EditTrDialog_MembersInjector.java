/*
 * Dagger members injector for Fm_EditTrDialog. It holds a provider of RetrofitApiInterface, and on
 * each injectMembers call it takes one instance from that provider and assigns it to the dialog's
 * public retrofitApiInterface field.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Fm_EditTrDialog_MembersInjector implements MembersInjector<Fm_EditTrDialog> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Fm_EditTrDialog_MembersInjector(
            Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Fm_EditTrDialog> create(
            Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Fm_EditTrDialog_MembersInjector( retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Fm_EditTrDialog instance) {
        // Takes a value from the provider on every call rather than keeping one.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Fm_EditTrDialog instance,
                                                  RetrofitApiInterface retrofitApiInterface) {
        // Direct assignment from this static method works only because the field is public.
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
