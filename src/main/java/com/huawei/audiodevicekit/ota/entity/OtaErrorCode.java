/*
 * Pairs each OTA failure or success code with the string resource that describes it to the user.
 * Each constant is built from a numeric code and a resource id, which the getters return unchanged
 * and toString prints together. Codes fall into ranges: 8005xx for package download, unzip and
 * missing-file errors, 100000 for success, 109xxx and 3001xx–3004xx for device and transfer
 * failures, and 300801 for a device already updating. Several constants share one resource id, so
 * a description id does not identify a single code.
 */
package com.huawei.audiodevicekit.ota.entity;

import com.huawei.audiodevicekit.ota.R;

public enum OtaErrorCode {
    DOWNLOAD_FAILED(800502, R.string.ota_download_failed),
    UNZIP_FAILED(800503, R.string.ota_unzip_failed),
    FILE_NOT_EXIST(800504, R.string.ota_file_not_exist),
    SUCCESS(100000, R.string.ota_success),
    INVALID_DATA(109001, R.string.ota_invalid_data),
    DEVICE_LOW_BATTERY(109002, R.string.ota_device_low_battery),
    FIRMWARE_EXCEPTION(109003, R.string.ota_firmware_exception),
    FLASH_ERASING_FAILURE(109004, R.string.ota_flash_erasing_failure),
    UPGRADE_NOT_ALLOWED(109005, R.string.ota_upgrade_not_allowed),
    TRANSFER_FILE_FAILED(109006, R.string.ota_transfer_file_failed),
    BLUETOOTH_DOWNLOAD_FAILURE(109007, R.string.ota_bluetooth_download_failure),
    BLUETOOTH_UPDATE_FAILED(109008, R.string.ota_bluetooth_update_failed),
    WRITE_DATA_FAILED(109009, R.string.ota_write_data_failed),
    DATA_VERIFICATION_FAILED(109010, R.string.ota_data_verification_failed),
    UPGRADE_PACKAGE_SIZE_EXCEPTION(109011, R.string.ota_upgrade_package_size_exception),
    HEADSET_NOT_IN_BOX(109012, R.string.ota_headset_not_in_box),
    BOX_COVER_OPENED(109013, R.string.ota_box_cover_opened),
    BOX_LOW_BATTERY(109014, R.string.ota_box_low_battery),
    TWO_SIDE_NOT_CONNECT(109015, R.string.ota_two_side_not_connect),
    EMPTY_PARMS(109016, R.string.ota_empty_parms),
    BOX_COVER_CLOSED(109017, R.string.ota_box_cover_closed),
    SAME_FIRMWARE_VERSION(109018, R.string.ota_same_firmware_version),
    RECORD_FILE_REQUIRE_EXPORTING(109021, R.string.smart_record_ota_record_file_require_exporting),
    /**
     * BT_NOT_CONNECT and BT_NOT_CONNECT_ON_DOWNLOAD have different codes but show the same text.
     * The same holds for the two packet-loss constants, the two download-timeout constants and the
     * two firmware-package-error constants below.
     */
    BT_NOT_CONNECT(300100, R.string.ota_bt_not_connect_on_download),
    BT_NOT_CONNECT_ON_DOWNLOAD(300301, R.string.ota_bt_not_connect_on_download),
    DEVICE_LOW_BATTERY2(300302, R.string.ota_device_low_battery2),
    HEADSETS_NOT_IN_BOX(300304, R.string.ota_headsets_not_in_box),
    HIGH_PACKET_LOSS_RATE(300305, R.string.ota_high_packet_loss_rate),
    FIRMWARE_DOWNLOAD_TIMEOUT(300306, R.string.ota_firmware_download_timeout),
    FIRMWARE_PACKAGE_ERROR(300307, R.string.ota_firmware_package_error),
    HEADER_VERIFICATION_FAILED(300313, R.string.ota_header_verification_failed),
    FIRMWARE_VERSION_ERROR(300314, R.string.ota_firmware_version_error),
    MASTER_SLAVE_HEADSETS_NOT_CONNECTED(300401, R.string.ota_master_slave_headsets_not_connected),
    HIGH_PACKET_LOSS_RATE2(300404, R.string.ota_high_packet_loss_rate),
    FIRMWARE_DOWNLOAD_TIMEOUT2(300405, R.string.ota_firmware_download_timeout),
    FAILED_TO_PARSE_THE_FIRMWARE_HEADER(300406, R.string.ota_firmware_package_error),
    FAILED_TO_VERIFY_IMAGE_TRANSFER(300407, R.string.ota_failed_to_verify_image_transfer),
    TRANSPORTATION_VERIFICATION_FAILED(300408, R.string.ota_transportation_verification_failed),
    FAILED_TO_ALLOCATE_MEMORY(300409, R.string.ota_fail_to_allocate_memory),
    FIRMWARE_PACKAGE_VERIFICATION_FAILED(300410, R.string.ota_firmware_package_verification_failed),
    REPORTING_VALID_PACKETS_TIME_OUT(300411, R.string.ota_reporting_valid_packets_time_out),
    DEVICE_UPDATING(300801,R.string.ota_device_updating);
    /**
     * Numeric result code. Each constant has a distinct value, so the code can serve as the key
     * when matching a reported result.
     */
    private int code;

    /**
     * Android string resource id, which the caller resolves against a Context to get the localized
     * message.
     */
    private int descId;

    OtaErrorCode(int code, int descId) {
        this.code = code;
        this.descId = descId;
    }

    public int getCode() {
        return code;
    }

    public int getDescId() {
        return descId;
    }

    @Override
    public String toString() {
        // Prints both numbers in single quotes, e.g. SUCCESS gives ErrorCodeEnum{code='100000',
        // descId='<resource id>'}. The descId is the raw integer, not the resolved text.
        return "ErrorCodeEnum{" + "code='" + code + "', descId='" + descId + '\'' + '}';
    }


}
