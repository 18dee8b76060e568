package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Page of all discussions. Present code only injects it (ApplicationComponent.inject_question).
 */
public class Frg_AllDiscuss extends Fragment {
    public RetrofitApiInterface retrofitApiInterface;
}
