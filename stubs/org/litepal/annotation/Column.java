// Stand-in for the unserved LitePal library: marks a stored field. The stand-in stores every
// non-static, non-transient field of a supported type, annotated or not.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
}
