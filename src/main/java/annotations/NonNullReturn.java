package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The annotated method never returns null. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NonNullReturn
{}
