/*
 * Acts as an RxJava map step that returns its input unchanged. For cases 21 and 22, a
 * MallDetailApiObj first has its toolkitConfig, which may be null, passed to
 * HomeViewModel.assignToolkitSubItems.
 */
package com.brivevex.app.ui.feature.tabhome

import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj
import io.reactivex.functions.Function

class ToolkitConfigMapper(
    private val caseIndex: Int,
    private val viewModel: HomeViewModel
) : Function<Any, Any> {
    override fun apply(data: Any): Any {
        return when (caseIndex) {
            21 -> {
                // Inputs of any other type are returned untouched.
                if (data is MallDetailApiObj) {
                    HomeViewModel.assignToolkitSubItems(data.mallDetailObj?.toolkitConfig)
                }
                data
            }
            22 -> {
                if (data is MallDetailApiObj) {
                    HomeViewModel.assignToolkitSubItems(data.mallDetailObj?.toolkitConfig)
                }
                data
            }
            else -> data
        }
    }
}
