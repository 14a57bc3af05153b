/*
 * Paging state for list requests: setPaging stores the server's totals, incrementPage moves ahead,
 * and refresh restarts at page one.
 */
package com.brivevex.app.network.redeem.model

import com.brivevex.app.network.redeem.base.Pagination

class PageController(var current_page: Int, var per_page: Int) {
    var last_page: Int = 0
    var totalItem: Int = 0
    /**
     * Returns false while totalItem is 0, such as before setPaging has run.
     */
    fun incrementPage(): Boolean {
        if (totalItem != 0 && current_page < last_page) {
            current_page++
            return true
        }
        return false
    }

    fun refresh(){
        current_page = 1
    }
    fun setPaging(pagination: Pagination){
        totalItem = pagination.total
        last_page = pagination.last_page
    }

}
