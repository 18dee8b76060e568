package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Page of the user's own discussions. Present code only injects it (ApplicationComponent.inject_Myquestion).
 */
public class Frg_MyDiscuss extends Fragment {
    public RetrofitApiInterface retrofitApiInterface;
}
