package evteren.mine.data.repository

/**
 * The cloud drive; its requests are the *Flow functions beside it.
 */
class CloudRepository(val cloudService: CloudService = object : CloudService {})
