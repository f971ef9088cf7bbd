// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	/**
	 * Unlike Bukkit, this stub lacks ignoreCancelled.
	 */
	EventPriority priority() default EventPriority.NORMAL;
}
