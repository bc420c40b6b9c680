// Stand-in for the sign-in service's page (not rebuilt): takes a phone number and stores it as the
// signed-in member, where the app's ApiParams reads it.
package standin.signin;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanlatro.epark.publics.http.params.ApiParams;

public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        final EditText phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button signIn = new Button(this);
        signIn.setText("登录");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = phone.getText().toString().trim();
                if (!number.matches("1\\d{10}")) {
                    Toast.makeText(SignInActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                getSharedPreferences(ApiParams.USER_PREFS, MODE_PRIVATE).edit().putString(ApiParams.USER_PHONE, number).apply();
                setResult(RESULT_OK);
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(phone);
        layout.addView(signIn);
        setContentView(layout);
    }
}
