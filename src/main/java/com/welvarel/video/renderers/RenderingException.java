/*
 * IllegalStateException subtype with only the implicit no-argument constructor and no fields.
 */
package com.welvarel.video.renderers;

public class RenderingException extends IllegalStateException {
}
