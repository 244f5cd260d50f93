package unnamed

import com.blankj.utilcode.util.TimeUtils

/**
 * 小组件状态管理器
 * 检查当前是否处于设定的时段，并记录相应的时间戳。
 *
 * @property widgetName 标识此小组件的名称，用于所有缓存键，实现实例隔离。
 */
class WidgetStateTracker(private val widgetName: String) {

    // 当前命中的状态值，由 updateWidgetState 更新
    private var stateValue = ""

    companion object {
        // 用于拼接缓存键的固定片段
        val KEY_PREFIX: String = StringDecryptor.decrypt("")
    }

    // --- 公共方法区 ---

    /**
     * **主流程入口**：依次检查三个时段。
     * 这是一个有状态的动作：它会执行检查，并更新类内部的 `stateValue` 属性。
     *
     * @return Boolean 只要有一个时段在今天尚未记录，则返回 `true`，并更新 `stateValue`；否则返回 `false`。
     */
    fun updateWidgetState(): Boolean {
        val firstStart = StringDecryptor.decrypt("")
        val firstEnd = StringDecryptor.decrypt("")
        val keyPrefix = KEY_PREFIX

        val inFirstPeriod = checkAndRecord(firstStart, firstEnd, keyPrefix, widgetName)

        val inSecondPeriod = checkAndRecord(
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            keyPrefix, widgetName
        )

        val inThirdPeriod = checkAndRecord(
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            keyPrefix, widgetName
        )

        // 三个时段都要检查，不短路
        val stateChanged = inFirstPeriod or inSecondPeriod or inThirdPeriod
        if (inFirstPeriod) {
            StringDecryptor.decrypt("")
            val stateLog = widgetName + StringDecryptor.decrypt("")
            stateValue = StringDecryptor.decrypt("")
        } else if (inSecondPeriod) {
            StringDecryptor.decrypt("")
            val stateLog = widgetName + StringDecryptor.decrypt("")
            stateValue = StringDecryptor.decrypt("")
        } else if (inThirdPeriod) {
            stateValue = StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            val stateLog = widgetName + StringDecryptor.decrypt("")
        }
        if (!stateChanged) {
            StringDecryptor.decrypt("")
            val nullStatusLog = widgetName + StringDecryptor.decrypt("")
        }

        return stateChanged
    }

    /**
     * 获取当前时间的格式化字符串。
     */
    fun currentTimeString(): String {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringDecryptor.decrypt("")))
    }

    /**
     * 按当前所处的时段保存毫秒级时间戳
     */
    fun saveTimestamp() {
        StringDecryptor.decrypt("")
        val saveLog = widgetName + StringDecryptor.decrypt("")
        val timestampValue = TimeUtils.getNowMills().toString()
        val mappedType = if (PeriodChecker.isInPeriod(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))) StringDecryptor.decrypt("") else if (PeriodChecker.isInPeriod(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))) StringDecryptor.decrypt("") else StringDecryptor.decrypt("")
        val finalKey = widgetName + KEY_PREFIX + mappedType + currentTimeString()
        PermissionChecker.putString(finalKey, timestampValue)
    }

    /**
     * 以当前状态值为键保存毫秒级时间戳。
     */
    fun saveWidgetState() {
        StringDecryptor.decrypt("")
        val saveLog = widgetName + StringDecryptor.decrypt("")
        val currentTime = TimeUtils.getNowMills().toString()
        val stateKey = widgetName + KEY_PREFIX + stateValue + currentTimeString()
        PermissionChecker.putString(stateKey, currentTime)
    }

    /**
     * 核心检测逻辑的内部辅助函数。
     * 检查当前是否处于指定时段，且该时段今天尚未记录过时间戳。
     *
     * @param start     时段起点
     * @param end       时段终点
     * @param keyPrefix 缓存键的固定片段
     * @param name      小组件名称
     * @return Boolean 处于该时段且今天尚无记录时返回 `true`，否则返回 `false`。
     */
    fun checkAndRecord(
        start: String,
        end: String,
        keyPrefix: String,
        name: String
    ): Boolean {
        if (PeriodChecker.isInPeriod(start, end)) {
            val recordedTime = PermissionChecker.getString(name + keyPrefix + start + currentTimeString(), "")
            StringDecryptor.decrypt("")
            StringBuilder().append(name).append(StringDecryptor.decrypt(""))
                .append(currentTimeString()).append(StringDecryptor.decrypt("")).append(start).append('-')
                .append(end).append(StringDecryptor.decrypt(""))
                .append(recordedTime.length > 0).append(StringDecryptor.decrypt(""))
                .append(recordedTime).append("  ").toString()

            if (recordedTime.length == 0) {
                return true
            }
        } else {
            StringDecryptor.decrypt("")
            val outOfPeriodLog = name + StringDecryptor.decrypt("") + start +
                    StringDecryptor.decrypt("") + end
        }
        return false
    }
}
