// Stand-in for Layer's animation choice (per.goweii.layer.core.anim.AnimStyle): ALPHA fades a layer in and out.
package per.goweii.layer.core.anim;

public enum AnimStyle {
    ALPHA
}
