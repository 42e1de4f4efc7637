// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry reachable here serves.
// Every member that the app calls is inherited from android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
