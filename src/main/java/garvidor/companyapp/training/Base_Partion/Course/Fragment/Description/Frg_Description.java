package garvidor.companyapp.training.Base_Partion.Course.Fragment.Description;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The course description page. Only injected (ApplicationComponent.inject_course_description);
 * nothing present shows it.
 */
public class Frg_Description extends Fragment {
    public RetrofitApiInterface retrofitApiInterface;
}
