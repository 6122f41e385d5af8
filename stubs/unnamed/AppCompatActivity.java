// Stand-in name for androidx.appcompat.app.AppCompatActivity: the real class under the invented name.
package unnamed;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
