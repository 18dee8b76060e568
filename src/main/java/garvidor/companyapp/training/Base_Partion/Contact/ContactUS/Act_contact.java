package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The contact-us screen, opened from the drawer and the CONTACT_US dashboard button.
 */
public class Act_contact extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}
