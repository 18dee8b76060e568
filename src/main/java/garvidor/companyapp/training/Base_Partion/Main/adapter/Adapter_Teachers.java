/*
 * Supplies the teacher section's parts to HomeRowAdapter, which does all binding. Rows use
 * item_teacher with iv_teacher as the image, take the teacher's image path and name, and open
 * Act_Teachers_Single.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.R;

/**
 * The home page's teachers: rows show photo and name, and a tap opens the teacher's page.
 */
public class Adapter_Teachers extends HomeRowAdapter<Obj_Teacher> {

    public Adapter_Teachers(Context context, String type) {
        super(context, type, R.layout.item_teacher, R.id.iv_teacher);
    }

    @Override
    String image(Obj_Teacher item) {
        return item.getImage();
    }

    @Override
    String title(Obj_Teacher item) {
        return item.getName();
    }

    @Override
    Intent open(Obj_Teacher item) {
        // The teacher's uuid is passed under the key teacher_uuid.
        return new Intent(context, Act_Teachers_Single.class).putExtra("teacher_uuid", item.getUuid());
    }
}
