/*
 * Carries an error type beside the message; Requests turns it into a 404 body.
 */
package dev.syvarix.requests.models.api

class ApiException(message: String, val type: String) : Exception(message)
