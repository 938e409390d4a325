/*
 * Turns region query params into a request body, calls the remote source and maps a successful
 * reply into domain regions.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data

import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsParams
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsResult
import ru.pelralin.mitetix.sdk.internal.features.region.data.models.response.GetRegionsResponse
import ru.pelralin.mitetix.sdk.internal.features.region.data.source.RegionRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.region.domain.RegionRepository
import ru.pelralin.mitetix.sdk.internal.features.region.domain.mappers.toBaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.region.domain.mappers.toDomain

internal class RegionRepositoryImpl(
    val remoteDataSource: RegionRemoteDataSource,
) : RegionRepository {

    override suspend fun getRegions(params: GetRegionsParams): Result<GetRegionsResult> {

        val request = params.toBaseBodyRequest()

        // A failure is returned as a new Result carrying the same exception. The return inside
        // onFailure exits getRegions itself, so map only runs on success.
        return remoteDataSource.getRegions(request).onFailure {

            return Result.failure(it)
        }.map {

            // Both message and body may be null.
            val data: GetRegionsResponse? = it.message?.body

            // A missing body or missing region list yields an empty list rather than a failure.
            val regions = data?.regions?.map { region -> region.toDomain() }.orEmpty()

            GetRegionsResult(regions = regions)
        }
    }
}
