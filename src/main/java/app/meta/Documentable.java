package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks an annotation as part of the documented API. */
@Target(ElementType.ANNOTATION_TYPE)
public @interface Documentable
{}
