package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

/**
 * Presenter of the registration screen. Present code only declares a field of this type
 * (Act_ChangeNumber_Activation) and never creates or calls one.
 */
public class RegisterPresenter {
}
