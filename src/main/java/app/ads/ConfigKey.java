/*
 * Marks a field with the JSON key it is filled from; the annotation is kept at runtime, and
 * ConfigStore.read fills only public fields that carry it.
 */
package app.ads;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The config key that ConfigStore reads into the annotated field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigKey {
	String name();
}
