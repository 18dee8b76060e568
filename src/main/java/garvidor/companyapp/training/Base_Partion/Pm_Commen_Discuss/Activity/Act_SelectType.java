package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the user pick the kind of new forum conversation, started with the extras "p_uuid" and
 * "type_product" (Frg_Forum_First).
 */
public class Act_SelectType extends AppCompatActivity {
}
