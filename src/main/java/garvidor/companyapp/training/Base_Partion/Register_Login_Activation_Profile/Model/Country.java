package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * One country of the phone number spinner, built in code from R.array.CountryCodes.
 */
public class Country {
    /**
     * The raw CountryCodes entry: dial code and region code, comma separated
     * (e.g. "98,IR").
     */
    private String value;
    /**
     * Country name in the device language.
     */
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
