// Stand-in for PermissionGen's @PermissionFail (kr.co.namee.permissiongen), which no registry
// serves: marks the no-argument method that PermissionGen calls when a permission asked for under
// requestCode is refused.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionFail {
    int requestCode();
}
