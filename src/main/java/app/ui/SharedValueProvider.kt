package app.ui

import android.os.Environment
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The variant fixed at construction selects what invoke returns. Variants 7 and 10 are handled but
 * have no shared instance here. Variant 0 (the DCIM video folder) is in DcimFolderProvider.
 */
class SharedValueProvider(private val variant: Int) : Function0<Any?> {
	companion object {
		val variantOne = SharedValueProvider(1)
		val variantTwo = SharedValueProvider(2)
		val variantThree = SharedValueProvider(3)
		val variantFour = SharedValueProvider(4)
		val concurrentMapProvider = SharedValueProvider(5)
		val objectFactory = SharedValueProvider(6)
		val variantEight = SharedValueProvider(8)
		val nullProvider = SharedValueProvider(9)
		val variantEleven = SharedValueProvider(11)
		val variantTwelve = SharedValueProvider(12)
		val variantThirteen = SharedValueProvider(13)
		val variantFourteen = SharedValueProvider(14)
		val variantFifteen = SharedValueProvider(15)
	}

	/**
	 * Variants 11 to 14 each map to their own value, and any other variant falls back to af.f_2.b.
	 */
	fun resolveVariant(): xe.g_2 {
		return when (variant) {
			11 -> af.d0_2.b
			12 -> af.w_2.b
			13 -> af.s_2.b
			14 -> af.a0_2.b
			else -> af.f_2.b
		}
	}

	override fun invoke(): Any? {
		val externalStorageDirectory: File?
		return when (variant) {
			1, 2, 3, 4 -> Unit
			// A new map is built on every call, so callers never share it.
			5 -> ConcurrentHashMap<Any, Any>()
			6 -> cb.a_2()
			7 -> cb.g_2.b.value as cb.h
			8 -> Unit
			9 -> null
			10 -> ze.e1_2()
			else -> resolveVariant()
		}
	}
}
