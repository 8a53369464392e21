// Stand-in for AndroidX annotation's OptIn (not served here): marks code that uses an opt-in API.
package androidx.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.BINARY)
annotation class OptIn(vararg val markerClass: KClass<out Annotation>)
