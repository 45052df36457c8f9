package com.mopub.mobileads

import com.google.gson.annotations.SerializedName

/**
 * VideoViewabilityTracker represents a tracker for a video that has been on
 * screen for a certain amount of time and percentage.
 *
 * @property viewablePlaytimeMS Number of milliseconds of viewable playtime
 * before tracking should occur.
 * @property percentViewable Percentage of the video that should be visible on
 * the screen before tracking should occur.
 */
class VideoViewabilityTracker(
    @SerializedName("playtime_ms")
    val viewablePlaytimeMS: Int,
    @SerializedName("percent_viewable")
    val percentViewable: Int,
    content: String,
    messageType: VastTracker.MessageType,
    isRepeatable: Boolean
) : VastTracker(content, messageType, isRepeatable) {
    /**
     * Builder for creating a VideoViewabilityTracker.
     *
     * Required attributes:
     *
     *  - Tracking content.
     *  - Viewable playtime (in milliseconds).
     *  - Viewable percent.
     */
    data class Builder(
        private val content: String,
        val viewablePlaytimeMS: Int,
        val percentViewable: Int,
    ) {
        /**
         * Used unless messageType() is called before build().
         */
        private var messageType = VastTracker.MessageType.TRACKING_URL

        /**
         * Trackers are single-use unless isRepeatable(true) is called.
         */
        private var isRepeatable = false

        /**
         * Set the message type for macro substitution.
         * @param messageType the type of tracker.
         */
        fun messageType(messageType: VastTracker.MessageType) = apply { this.messageType = messageType }

        /**
         * Set if the tracker can be reused.
         * @param isRepeatable true if it can be reused, false otherwise.
         */
        fun isRepeatable(isRepeatable: Boolean) = apply { this.isRepeatable = isRepeatable }

        /**
         * Arguments follow the tracker constructor's order, with playtime and percent before
         * content, unlike the Builder's order; the Gson keys playtime_ms and percent_viewable sit
         * on the tracker, not the Builder.
         */
        fun build() = VideoViewabilityTracker(
            viewablePlaytimeMS,
            percentViewable,
            content,
            messageType,
            isRepeatable
        )

    }

    companion object {
        /**
         * Serialization version id; changing it stops previously serialized instances from reading
         * back.
         */
        private const val serialVersionUID = 1L
    }
}
