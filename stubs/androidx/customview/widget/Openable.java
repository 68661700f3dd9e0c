// Stand-in for androidx.customview:customview 1.1.0's Openable, which is not served here (only
// customview 1.0.0 is). drawerlayout 1.1.1 implements it, so javac needs it to compile any Java
// subclass of AppCompatActivity (through ActionBarDrawerToggle). Its three members as declared.
package androidx.customview.widget;

public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
