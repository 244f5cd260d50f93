/*
 * Holds one flag recording whether conversion already happened; starts false.
 */
package com.renrilin.stepaward.business.net.bean.tab

class UserConversion {
        //是否转换过
        var conversion: Boolean = false
}
